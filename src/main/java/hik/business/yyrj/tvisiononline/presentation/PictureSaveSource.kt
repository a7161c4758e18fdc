/*
 * Observable source that starts saveCapture with the stored PlayConfig and forwards the second
 * value its callback gets, the picture path, to the subscriber through onNext.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.capture.file.saveCapture
import app.player.param.PlayConfig
import app.player.view.PlayWindowView

/**
 * 抓拍图片并保存图片，并将图片路径返回
 *
 * @class: PictureSaveSource
 */
internal class PictureSaveSource(private val device: PlayWindowView, private val request: PlayConfig) : io.reactivex.ObservableOnSubscribe<String> {

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<String>) {
        saveCapture(request) {
            _, pictures, _ ->

            emitter.onNext(pictures)   // 返回图片的路径
        }
    }
}
