/*
 * Stores the selected name on the fragment as recordFilePath, replacing any earlier value. The
 * string is neither checked nor changed.
 */
package hik.business.yyrj.offlinethermal.presentation.online

/**
 * 设置录像文件路径 / Sets the record file path.
 */
class OnNameSelectedAction(private val fragment: OnlineReFragment) :
    Function1<String, Unit> {

    override fun invoke(name: String) {
        setRecordFilePath(name)
    }

    private fun setRecordFilePath(name: String) {
        fragment.recordFilePath = name
    }

}
