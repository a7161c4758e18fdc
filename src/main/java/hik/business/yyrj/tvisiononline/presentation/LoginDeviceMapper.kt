/*
 * Turns each login request into the login repository's result LiveData. OnlineViewModel uses it
 * through switchMap, so only the newest request's result reaches loginResult.
 */
package hik.business.yyrj.tvisiononline.presentation

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.Event
import hik.common.yyrj.businesscommon.entry.LoginInfoModel

internal class LoginDeviceMapper(private val viewModel: OnlineViewModel) :
    Function<LoginInfoModel, LiveData<Event<DataResource<LoginInfoModel>>>> {
    override fun apply(loginInfoModel: LoginInfoModel): LiveData<Event<DataResource<LoginInfoModel>>> {
        return viewModel.getLoginRepository().loginDevice(loginInfoModel)
    }
}
