/*
 * A fixed set of two contributor values; no other party can be represented.
 */
package tech.melritra.regulations.enums;

public enum Contributor {

        EMPLOYEUR,

        EMPLOYE,

}
