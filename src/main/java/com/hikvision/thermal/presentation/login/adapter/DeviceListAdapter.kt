/*
 * Shows discovered devices as cards in a RecyclerView and reports a tapped card's DeviceItem
 * through the constructor's click callback. Replacing the devices list redraws every card. Each
 * holder remembers the item it last bound, so its one click listener reports whichever item it
 * currently shows.
 */
package com.hikvision.thermal.presentation.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.searchandlogin.DeviceItem
import hik.common.yyrj.businesscommon.login.SadpDeviceStatus

class DeviceListAdapter(isDisplaySearch: Boolean, val onCardClickListener: (DeviceItem) -> Unit) :
    RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    inner class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The listener is attached once per holder; recycling only rebinds, so device decides what
         * a click reports, and a click before any bind does nothing.
         */
        init {
            itemView.setOnClickListener {
                device?.let {
                    onCardClickListener.invoke(it)
                }
            }
        }

        private var device: DeviceItem? = null

        fun bind(item: DeviceItem) {
            this.device = item
            val deviceName = item.deviceName
            // A device with an empty name falls back to its short serial number.
            itemView.findViewById<TextView>(ViewIds.deviceName).text = if (deviceName.isEmpty()) {
                item.shortSerialNo
            } else {
                item.deviceName
            }
            // The view with the serial-number id shows the device type alias.
            itemView.findViewById<TextView>(ViewIds.deviceSerialNo).text = item.sadpDevice.deviceTypeAlias
            // Any other status leaves the status text as it was after the holder's previous bind.
            when (item.sadpDevice.sadpDeviceStatus) {
                SadpDeviceStatus.NotActive -> {
                    itemView.findViewById<TextView>(ViewIds.deviceStatus).text = itemView.context.getString(R.string.Inactive)
                }

                SadpDeviceStatus.ActiveButNotLogOn -> {
                    itemView.findViewById<TextView>(ViewIds.deviceStatus).text =
                        itemView.context.getString(R.string.NotLoggedIn)

                }

                SadpDeviceStatus.LoggedOn -> {
                    itemView.findViewById<TextView>(ViewIds.deviceStatus).text =
                        itemView.context.getString(R.string.IsAlreadyLogin)
                }

                else -> {
                }
            }
            itemView.findViewById<ImageView>(ViewIds.deviceIcon).setImageResource(R.drawable.deviceicon)
        }

    }

    /**
     * Assigning a new list calls notifyDataSetChanged for a full rebind; adding or removing items
     * on the existing list does not notify the adapter.
     */
    var devices: MutableList<DeviceItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private val isDisplaySearch: Boolean = isDisplaySearch

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListAdapter.DeviceViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the card itself while
        // still using the parent's layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_view_device_item, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(devices[position])
    }


}
