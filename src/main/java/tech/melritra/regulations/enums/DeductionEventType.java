package tech.melritra.regulations.enums;

/**
 * Kinds of change recorded in a deduction's history. Adding, changing or removing a calculation
 * element has its own type, so RETENUE_MODIFIEEE covers only changes to the deduction itself.
 */
public enum DeductionEventType {

        /**
         * Événement lors de la création d'une retenue.
         */
        RETENUE_CREEEE,

        /**
         * Événement lors de la modification d'une retenue (excepté l'ajout ou la
         * suppression d'éléments calculs de la retenue).
         */
        RETENUE_MODIFIEEE,

        /**
         * Événement lors de la suspension d'une retenue.
         */
        RETENUE_SUSPENDUE,

        /**
         * Événement lors de la restauration d'une retenue précédemment suspendue.
         */
        RETENUE_RESTAUREE,

        /**
         * Événement lors de l'ajout d'un élément (sous-composant) au calcul d'une
         * retenue.
         */
        ELEMENT_AJOUTE,

        /**
         * Événement lors de la modification d'un élément (sous-composant) au calcul
         * d'une retenue.
         */
        ELEMENT_MODIFIE,

        /**
         * Événement lors de la suppression d'un élément (sous-composant) au calcul d'un
         * gain ou d'une retenue.
         */
        ELEMENT_SUPPRIME,

}
