/*
 * Defines the API versions a caller can choose between, V_2 and V_3.
 */
package app.player.types;

public enum ApiVersion {
    V_2,
    V_3
}
