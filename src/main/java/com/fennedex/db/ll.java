/*
 * Declares an empty class in the db package, with no members.
 */
package com.fennedex.db;

public class ll {
}
