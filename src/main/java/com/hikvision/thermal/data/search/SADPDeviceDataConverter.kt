/*
 * Converts one raw SADP_DEVICE_INFO record into a SADPDevice value object, and maps the record's
 * integer device type onto a ThermalDeviceType. getSADPDeviceData reads every field first and
 * turns the byte-array fields into strings with ByteUtil.netSDKByteToString. It widens the byte
 * and short fields to Int, then calls deviceValueToDeviceType for the type. The numeric ranges
 * come from SearchDeviceRepository's companion constants, so the two files must agree on them.
 */
package com.hikvision.thermal.data.search

import com.hikvision.sadp.SADP_DEVICE_INFO

import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_DOUBLE_DEVICE_MAX_NO
import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_DOUBLE_DEVICE_MIN_NO
import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_E7_SINGLE_DEVICE_MAX_NO
import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_E7_SINGLE_DEVICE_MIN_NO
import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_SINGLE_DEVICE_MAX_NO
import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_SINGLE_DEVICE_MIN_NO
import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_TELESCOPE_DEVICE_MAX_NO
import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_TELESCOPE_DEVICE_MIN_NO
import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_THERMOMETRYDEVICE_NO
import com.hikvision.thermal.data.search.SearchDeviceRepository.Companion.THERMAL_THERMOMETRYDEVICE_NO1

import util.ByteUtil

import hik.common.yyrj.businesscommon.login.SADPDevice
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType

/**
 * Builds a fresh SADPDevice on each call and caches nothing, so each callback record yields a
 * separate object.
 */
fun getSADPDeviceData(sadpDeviceInfo: SADP_DEVICE_INFO): SADPDevice {
    // The serial, IPv4, MAC and description arrays pass through ByteUtil.copyBytes, while the
    // software version and IPv6 arrays below are used as they are.
    val bySerialNo: ByteArray = ByteUtil.copyBytes(sadpDeviceInfo.szSerialNO)
    val byIpv4_address: ByteArray = ByteUtil.copyBytes(sadpDeviceInfo.szIPv4Address)
    val byIpv4_gateway: ByteArray = ByteUtil.copyBytes(sadpDeviceInfo.szIPv4Gateway)
    val byIpv4_subnet_mask: ByteArray = ByteUtil.copyBytes(sadpDeviceInfo.szIPv4SubnetMask)
    val byMac_address: ByteArray = ByteUtil.copyBytes(sadpDeviceInfo.szMAC)
    val deviceTypeShow: ByteArray = ByteUtil.copyBytes(sadpDeviceInfo.szDevDesc)
    // isActivated ends up true exactly when the raw byActivated byte is 0; a byte of 1, for
    // example, gives false.
    val activate: Boolean = !(sadpDeviceInfo.byActivated != 0.toByte())
    val deviceVersion: ByteArray = sadpDeviceInfo.szDeviceSoftwareVersion
    val ipV6Address: ByteArray = sadpDeviceInfo.szIPv6Address
    val ipV6GateWay: ByteArray = sadpDeviceInfo.szIPv6Gateway
    val ipV6MaskLen: Byte = sadpDeviceInfo.byIPv6MaskLen   // (byte)
    val dhcpEnable: Byte = sadpDeviceInfo.byDhcpEnabled
    val httpPort: Short = sadpDeviceInfo.wHttpPort
    val port: Int = sadpDeviceInfo.dwPort

    return SADPDevice().apply {
        this.serialNo = ByteUtil.netSDKByteToString(bySerialNo)
        this.iPV4Address = ByteUtil.netSDKByteToString(byIpv4_address)
        this.port = port
        this.iPV4SubnetMask = ByteUtil.netSDKByteToString(byIpv4_subnet_mask)
        this.iPV4GateWay = ByteUtil.netSDKByteToString(byIpv4_gateway)
        this.macAddress = ByteUtil.netSDKByteToString(byMac_address)
        this.isActivated = activate
        this.softwareVersion = ByteUtil.netSDKByteToString(deviceVersion)
        this.iPV6Address = ByteUtil.netSDKByteToString(ipV6Address)
        this.iPV6GateWay = ByteUtil.netSDKByteToString(ipV6GateWay)
        this.iPV6MaskLen = ipV6MaskLen.toInt()
        this.dHCPEnable = dhcpEnable.toInt()
        this.httpPort = httpPort.toInt()
        // The type is mapped from the raw dwDeviceType integer, not from the description string
        // stored in deviceTypeAlias.
        this.deviceType = deviceValueToDeviceType(sadpDeviceInfo.dwDeviceType)
        this.deviceTypeAlias = ByteUtil.netSDKByteToString(deviceTypeShow)
    }
}

/**
 * The four inclusive ranges do not overlap, so branch order does not change the result, and
 * anything outside them falls back to THERMAL_DEVICE_NO. For example, 0xA40D10 lies within
 * 0xA40D00..0xA40DFF and yields the double type, while 0xA40500 matches no range and yields
 * THERMAL_DEVICE_NO.
 */
fun deviceValueToDeviceType(deviceValue: Int): ThermalDeviceType {
    return when {
        THERMAL_SINGLE_DEVICE_MIN_NO <= deviceValue && THERMAL_SINGLE_DEVICE_MAX_NO >= deviceValue -> {
            ThermalDeviceType.COMMERCIAL_VISION_SINGLE_DEVICE_NO
        }
        THERMAL_DOUBLE_DEVICE_MIN_NO <= deviceValue && THERMAL_DOUBLE_DEVICE_MAX_NO >= deviceValue -> {
            ThermalDeviceType.COMMERCIAL_VISION_DOUBLE_DEVICE_NO
        }
        THERMAL_TELESCOPE_DEVICE_MIN_NO <= deviceValue && THERMAL_TELESCOPE_DEVICE_MAX_NO >= deviceValue -> {
            ThermalDeviceType.COMMERCIAL_VISION_TELESCOPE_DEVICE_NO
        }
        THERMAL_E7_SINGLE_DEVICE_MIN_NO <= deviceValue && THERMAL_E7_SINGLE_DEVICE_MAX_NO >= deviceValue -> {
            ThermalDeviceType.COMMERCIAL_VISION_THERMAL_E7_SINGLE_DEVICE
        }
        // This branch returns the same value as else, so the two listed codes map exactly as an
        // unmatched code would.
        deviceValue == THERMAL_THERMOMETRYDEVICE_NO || deviceValue == THERMAL_THERMOMETRYDEVICE_NO1 -> {
            // 测温设备按普通热成像设备处理
            ThermalDeviceType.THERMAL_DEVICE_NO

        }
        else -> {
            ThermalDeviceType.THERMAL_DEVICE_NO
        }
    }
}
