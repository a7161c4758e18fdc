/*
 * Shared defaults: an account name, and the port that activation by IP always uses.
 */
package hik.common.yyrj.businesscommon.login

const val DEFAULT_ACCOUNT = "admin"
const val DEFAULT_PORT_IP_DOMAIN = 8000
