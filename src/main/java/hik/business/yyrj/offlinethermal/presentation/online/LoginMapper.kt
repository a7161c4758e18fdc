/*
 * Adapts loginRepository.loginDevice to the androidx Function interface, so a LoginInfoModel can
 * be mapped to the LiveData that carries Event-wrapped login results.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.Event
import hik.common.yyrj.businesscommon.entry.LoginInfoModel

internal class LoginMapper(private val viewModel: OnlineViewModel) :
    androidx.arch.core.util.Function<LoginInfoModel, LiveData<Event<DataResource<LoginInfoModel>>>> {
    override fun apply(input: LoginInfoModel): LiveData<Event<DataResource<LoginInfoModel>>> {
        return viewModel.loginRepository.loginDevice(input)
    }
}
