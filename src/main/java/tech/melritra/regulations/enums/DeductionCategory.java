package tech.melritra.regulations.enums;

/**
 * Economic nature of a deduction; AUTRE holds anything that is neither a tax nor a contribution.
 */
public enum DeductionCategory {

        /**
         * Retenue économiquement identifiable comme déterminée ou apparentée à l'impôt
         * sur le revenu (y compris les impôts sur les revenus et les plus-values en
         * capital).
         */
        TAXE,

        /**
         * Retenue économiquement identifiable comme une cotisation pour assurer le
         * versement de prestations (sociales, d'assurance, de retraite, …).
         */
        COTISATION,

        /**
         * Autres Retenues
         */
        AUTRE,

}
