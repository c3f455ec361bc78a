/*
 * Lists two default policies, everyone or no one, with no behaviour attached.
 */
package tech.melritra.regulations.enums;

public enum ApplicationStrategy {
    EVERYONE_PER_DEFAULT,
    NOONE_PER_DEFAULT
}
