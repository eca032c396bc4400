/*
 * Declares an empty class with no fields or methods.
 */
package com.sylarel.sylarel848e52be478d;

public class DatabaseHelper {
}
