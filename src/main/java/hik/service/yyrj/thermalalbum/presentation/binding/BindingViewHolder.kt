/*
 * ViewHolder that binds one item as the layout's viewModel variable and runs pending bindings at
 * once, so the row shows current data before it is drawn.
 */
package hik.service.yyrj.thermalalbum.presentation.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DataBindingBR

class BindingViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: T) {
        binding.setVariable(DataBindingBR.viewModel, data)
        binding.executePendingBindings()
    }
}
