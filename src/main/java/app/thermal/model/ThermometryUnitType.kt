/*
 * Maps three temperature units, Celsius, Fahrenheit and Kelvin, to public integer codes 0, 1 and
 * 2.
 */
package app.thermal.model

enum class ThermometryUnitType(val value: Int) {
  ThermometryUnitTypeCelsius(0),      //摄氏度
  ThermometryUnitTypeFahrenheit(1),   //华氏度
  ThermometryUnitTypeKelvin(2)        //开尔文
}
