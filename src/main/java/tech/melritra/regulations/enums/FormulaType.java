package tech.melritra.regulations.enums;

/**
 * How a deduction amount is obtained; GRILLE relies on grid items with bounds and percentages.
 */
public enum FormulaType {

        /**
         * Utilise un montant saisi.
         */
        MONTANT,

        /**
         * Utilise une fraction de l'assiette de la retenue.
         */
        FRACTION,

        /**
         * Utilise une expression dont l'évaluation obtient un montant.
         */
        EXPRESSION,

        /**
         * Utilise une grille prédéfinie de bornes et pourcentages de retenue.
         */
        GRILLE,

}
