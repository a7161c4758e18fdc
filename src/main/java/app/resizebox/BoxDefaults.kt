/*
 * Declares BoxDefaults, a class with no constructor parameters, properties or methods.
 */
package app.resizebox

class BoxDefaults
