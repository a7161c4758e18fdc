/*
 * Static tables shared within this package. GaiaInitializer fills apiClasses and lifecycleClasses,
 * and registerLifecycles then reads the list.
 */
package app.gaia.registry;

import app.gaia.facade.lifecycle.GaiaLifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName GaiaRegistry
 * @Description 注册数据仓库，用于保存相关数据的地方
 */
class GaiaRegistry {

    // Api 与其实现类的映射表
    static Map<String, Class> apiClasses = new HashMap<>();

    /**
     * Values are plain Object, so readers must cast them.
     */
    static Map<String, Object> apiInstances = new HashMap<>();

    // 所有继承自 GaiaLifecycle 的服务类的集合（生命周期组件）
    static List<Class<? extends GaiaLifecycle>> lifecycleClasses = new ArrayList<>();
}
