package hik.business.yyrj.tvisiononline.data.online

// 双光图像融合模式
enum class DualOpticalFusion(val value: Int) {
     /**
      * The value numbers are the raw fusion codes read from and written to byFusionMode.
      */
     ThermalImaging(0),// 热成像
     Fuse(1),// 融合
     Pip(2),// 画中画
     VisibleLight(3),// 可见光
     FuseBlackWhite(4),// 融合黑白
     Meadow(5),// 草地
     Desert(6),// 沙漠
     Snowfield(7),// 雪地
     Ocean(8),// 海洋
     City(9)// 城市
}
