/*
 * Holds a minimum, maximum and default integer, all read-only.
 */
package hik.common.yyrj.businesscommon.login.deviceability

class XmlLevel(val min: Int, val max: Int, val default: Int)
