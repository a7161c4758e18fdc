/*
 * Holds the connection details and session values of one device login, and passes them between
 * Android components as a Parcelable. Each overloaded constructor sets the four connection fields
 * plus a longer run of optional ones, and any it leaves out keep their defaults. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order through the
 * nine-argument constructor. Both lists must therefore change together.
 */
package hik.common.yyrj.businesscommon.entry

import android.os.Parcel
import android.os.Parcelable

class LoginInfoModel : Parcelable{
	var userName:String       //用户名
	var psw:String            //密码
	var ipAddress:String      //ip地址
	var port:Int              //端口
	/**
	 * Stays -1 when built through the four-argument constructor.
	 */
	var hanlder:Int = -1         //登录句柄
	/**
	 * Stays -1 unless a constructor taking channelNo is used.
	 */
	var channelNo:Int = -1       //通道号
	var serialNo:String = ""     //序列号
	var deviceTypeAlias = ""     //设备类型别名
	/**
	 * Set only by the nine-argument constructor or by assigning it directly; otherwise it is
	 * empty.
	 */
	var buildVersion = ""

	constructor(ipAddress:String, port: Int, userName: String, psw:String){
		this.ipAddress = ipAddress
		this.port = port
		this.userName = userName
		this.psw = psw
	}

	constructor(ipAddress:String, port: Int, userName: String, psw:String, hanlder: Int){
		this.ipAddress = ipAddress
		this.port = port
		this.userName = userName
		this.psw = psw
		this.hanlder = hanlder
	}

	constructor(ipAddress:String, port: Int, userName: String, psw:String, hanlder: Int, channelNo:Int){
		this.ipAddress = ipAddress
		this.port = port
		this.userName = userName
		this.psw = psw
		this.hanlder = hanlder
		this.channelNo = channelNo
	}

	constructor(
		ipAddress: String,
		port: Int,
		userName: String,
		psw: String,
		hanlder: Int,
		channelNo: Int,
		serialNo: String
	) {
		this.ipAddress = ipAddress
		this.port = port
		this.userName = userName
		this.psw = psw
		this.hanlder = hanlder
		this.channelNo = channelNo
		this.serialNo = serialNo
	}

	constructor(
		ipAddress: String,
		port: Int,
		userName: String,
		psw: String,
		hanlder: Int,
		channelNo: Int,
		serialNo: String,
		deviceTypeAlias: String,
	) {
		this.ipAddress = ipAddress
		this.port = port
		this.userName = userName
		this.psw = psw
		this.hanlder = hanlder
		this.channelNo = channelNo
		this.serialNo = serialNo
		this.deviceTypeAlias = deviceTypeAlias
	}

	constructor(
		ipAddress: String,
		port: Int,
		userName: String,
		psw: String,
		hanlder: Int,
		channelNo: Int,
		serialNo: String,
		deviceTypeAlias: String,
		buildVersion: String,
	) {
		this.ipAddress = ipAddress
		this.port = port
		this.userName = userName
		this.psw = psw
		this.hanlder = hanlder
		this.channelNo = channelNo
		this.serialNo = serialNo
		this.deviceTypeAlias = deviceTypeAlias
		this.buildVersion = buildVersion
	}

	/**
	 * Returning 0 declares that the parcel carries no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * This order is the parcel layout: ipAddress, port, userName, psw, hanlder, channelNo,
	 * serialNo, deviceTypeAlias, buildVersion. Reordering, adding or removing a field here without
	 * matching createFromParcel shifts every later read. The flags are ignored.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(ipAddress)
		dest.writeInt(port)
		dest.writeString(userName)
		dest.writeString(psw)
		dest.writeInt(hanlder)
		dest.writeInt(channelNo)
		dest.writeString(serialNo)
		dest.writeString(deviceTypeAlias)
		dest.writeString(buildVersion)
	}

	companion object CREATOR : Parcelable.Creator<LoginInfoModel> {
		override fun createFromParcel(parcel: Parcel): LoginInfoModel {
			// Reads in exactly writeToParcel's order. Each !! throws a NullPointerException if a
			// string read returns null.
			return LoginInfoModel(
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
			)
		}

		/**
		 * Required by Parcelable.Creator to build typed arrays; every slot starts as null.
		 */
		override fun newArray(size: Int): Array<LoginInfoModel?> {
			return arrayOfNulls(size)
		}
	}
}
