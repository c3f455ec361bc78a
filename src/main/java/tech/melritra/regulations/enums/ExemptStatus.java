package tech.melritra.regulations.enums;

/**
 * Three values, so an unknown exemption is kept apart from a definite NON.
 */
public enum ExemptStatus {

    /** Exempté */
    OUI,

    /** Non exempté */
    NON,

    /** Statut inconnu */
    INCONNU,

}
