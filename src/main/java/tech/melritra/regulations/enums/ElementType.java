/*
 * Sorts elements into two kinds, GAIN or RETENUE; there is no third kind.
 */
package tech.melritra.regulations.enums;

public enum ElementType {

        GAIN,

        RETENUE,

}
