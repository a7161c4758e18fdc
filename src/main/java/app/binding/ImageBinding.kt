package app.binding

import android.widget.ImageView
import d.b.a.c_2

fun ImageView.loadImage(byteArray: ByteArray) {
    c_2.b(context).a(byteArray).d().a(this)
}
