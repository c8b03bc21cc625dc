/*
 * Declares a class with no state and no members of its own.
 */
package app.di.module

class EmptyHolder
