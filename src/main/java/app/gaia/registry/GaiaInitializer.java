/*
 * Fills the component registry at startup. init gets the names of generated mapper classes in one
 * of two ways: it scans a package (in debug mode or on a new install, caching the result in shared
 * preferences) or it reads that cache. It then lets each matching class fill GaiaRegistry's API
 * map and lifecycle list. registerLifecycles turns those lifecycle classes into instances for
 * GaiaLifecycleManager, so it only does work after init has run.
 */
package app.gaia.registry;

import android.content.Context;
import android.content.SharedPreferences;

import app.gaia.exception.GaiaException;
import app.gaia.facade.lifecycle.GaiaLifecycle;
import app.gaia.facade.mapper.GaiaComponentMapper;
import app.log.Logger;
import app.gaia.util.AppUtils;
import app.gaia.util.ClassScanner;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * @ClassName GaiaInitializer
 * @Description Gaia 的初始化类，属于默认内部
 */
class GaiaInitializer {

    /**
     * 扫描生成的组件对应类，并缓存到 GaiaRegistry 中
     */
    static synchronized void init(Context context) {
        try {
            // 初始化时，必须找到所有生成的类
            long startInit = System.currentTimeMillis();

            // Set by one of the two branches below. On the cached path a missing entry gives an
            // empty set, so the loop does nothing and both warnings are logged.
            Set<String> classNames;

            if (GaiaLifecycleManager.isDebug() || AppUtils.isNewInstall(context)) {
                Logger.info("Gaia >>> ", "调试模式或新安装，重建映射表");
                // 通过扫描方式获取映射表
                classNames = ClassScanner.scanClassNames(context, "hik.pm.frame.gaia.generate");

                // An empty scan is not written, so the cache keeps what an earlier run stored.
                // apply() writes in the background without blocking startup.
                if (!classNames.isEmpty()) {
                    // Save the map info to file.
                    SharedPreferences use = context.getSharedPreferences("SP_GAIA_CACHE", Context.MODE_PRIVATE);
                    use.edit().putStringSet("GAIA_MAP", classNames).apply();
                }
            } else {
                Logger.info("Gaia >>> ", "从缓存中加载映射表");
                SharedPreferences use = context.getSharedPreferences("SP_GAIA_CACHE", Context.MODE_PRIVATE);
                // Copied into a new HashSet, so later code never holds the set the preferences
                // handed back.
                classNames = new HashSet<>(use.getStringSet("GAIA_MAP", new HashSet<>()));
            }

            long endInit = System.currentTimeMillis();
            Logger.info("Gaia >>> ", "映射表加载完成，表大小 = " + classNames.size() + "，耗时 = " + (endInit - startInit) + "ms");
            // Reset so the next log times only the loading loop, not the scan or cache read.
            startInit = System.currentTimeMillis();

            // 通过映射表加载缓存信息，记录到 GaiaRegistry 中
            for (String className : classNames) {
                // Only names with this prefix are loaded. Each match needs an accessible no-arg
                // constructor and must implement GaiaComponentMapper, or the exception ends init.
                if (className.startsWith("hik.pm.frame.gaia.generate.Gaia$$Generate")) {
                    GaiaComponentMapper groupMapper = (GaiaComponentMapper) (Class.forName(className).newInstance());
                    // Api 和其实现的映射关系
                    groupMapper.loadApis(GaiaRegistry.apiClasses);
                    // 生命周期和其实现的映射关系
                    groupMapper.loadLifecycles(GaiaRegistry.lifecycleClasses);
                }
            }

            endInit = System.currentTimeMillis();
            Logger.info("Gaia >>> ","组件映射信息初始化，耗时 = " + (endInit - startInit) + "ms");

            if (GaiaRegistry.apiClasses.size() == 0) {
                Logger.info("Gaia >>> ", "未找到 Api 映射文件，请检查配置项是否正确！");
            }

            if (GaiaRegistry.lifecycleClasses.size() == 0) {
                Logger.info("Gaia >>> ", "未找到 GaiaLifecycle 映射文件。");
            }

            if (GaiaLifecycleManager.isDebug()) {
                Logger.info("Gaia >>> ", String.format(Locale.getDefault(), "Gaia 初始化完成, Api[%d], GaiaLifecycle[%d]", GaiaRegistry.apiClasses.size(), GaiaRegistry.lifecycleClasses.size()));
            }
        } catch (Exception e) {
            // Any failure while scanning, reading or loading surfaces as one GaiaException type
            // carrying the original message text.
            throw new GaiaException("Gaia >>> Gaia 初始化异常! [" + e.getMessage() + "]");
        }
    }

    /**
     * 注册应用生命周期
     */
    static synchronized void registerLifecycles() {
        if (GaiaRegistry.lifecycleClasses.size() > 0) {
            Class<? extends GaiaLifecycle> cls = null;
            GaiaLifecycle gl = null;

            // Classes are created through their no-arg constructors and registered in list order.
            // A failure is logged and the loop goes on, so one bad class does not block the rest.
            for (int x = 0; x < GaiaRegistry.lifecycleClasses.size(); x++) {
                try {
                    cls = GaiaRegistry.lifecycleClasses.get(x);
                    gl = cls.newInstance();
                    GaiaLifecycleManager.registerLifecycle(gl);
                    Logger.info("Gaia >>> ", "GaiaLifecycle 监听注册完成 >>> " + cls.getName());
                } catch (Exception e) {
                    Logger.error("Gaia >>> ", "GaiaLifecycle 监听注册失败 >>> " + cls.getName() + "\n" + e.getMessage());
                }
            }
        }
    }


}
