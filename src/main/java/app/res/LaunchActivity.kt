/*
 * Base activity whose onCreate opens SettingConfig with the application context, so subclass code
 * after super.onCreate can read settings.
 */
package app.res

import android.os.Bundle

open class LaunchActivity : androidx.appcompat.app.AppCompatActivity(){


    companion object{

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SettingConfig.INSTANCE.init(application)
    }







}
