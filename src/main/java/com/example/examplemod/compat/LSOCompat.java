package com.example.examplemod.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

/**
 * Совместимость с Legendary Survival Overhaul.
 * Определяет LSO через ModList и вызывает API по рефлексии,
 * не имея compile-time зависимости от LSO.
 */
public class LSOCompat {

    public static final String LSO_MODID = "legendarysurvivaloverhaul";

    /**
     * Null means not yet checked. The first call stores the ModList answer, and every later call
     * reuses it.
     */
    private static Boolean lsoPresent = null;

    /**
     * Проверка наличия LSO в рантайме (через ModList, не через classloader).
     */
    public static boolean isLSOPresent() {
        if (lsoPresent == null) {
            lsoPresent = ModList.get().isLoaded(LSO_MODID);
        }
        return lsoPresent;
    }

    /**
     * Добавляет истощение жажды игроку через LSO API.
     * Если LSO не установлен или метод недоступен — ничего не делает.
     *
     * Используемый метод LSO:
     *   ThirstUtil.addExhaustion(Player player, float exhaustion)
     */
    public static void addThirstExhaustion(Player player, float amount) {
        // Without this guard, the reflective lookup would fail on every call when LSO is absent.
        if (!isLSOPresent()) return;
        try {
            // Class and method are resolved again on every call. Any failure, including an
            // exception thrown inside addExhaustion, is logged once under the thirst key.
            Class<?> thirstUtilClass = Class.forName("sfiomn.legendarysurvivaloverhaul.api.thirst.ThirstUtil");
            Method method = thirstUtilClass.getMethod("addExhaustion", Player.class, float.class);
            method.invoke(null, player, amount);
        } catch (Exception e) {
            logOnce("thirst", e);
        }
    }

    /**
     * Добавляет тепло игроку в LSO.
     * 1) Сначала пробует TemperatureUtil.addTemperature (если такой метод существует)
     * 2) Если нет — через capability Player.getData.
     */
    public static void addTemperatureHeat(Player player, float heatAmount) {
        if (!isLSOPresent()) return;
        // Any exception from the util path falls through to the capability path, even one thrown
        // from inside addTemperature. Only that second path logs.
        try {
            tryAddTemperatureViaUtil(player, heatAmount);
            return;
        } catch (Exception ignored) {
            // TemperatureUtil недоступен или у него нет такого метода — пробуем capability
        }
        try {
            tryAddTemperatureViaCapability(player, heatAmount);
        } catch (Exception e) {
            logOnce("temperature", e);
        }
    }

    private static void tryAddTemperatureViaUtil(Player player, float heatAmount) throws Exception {
        Class<?> tempUtilClass = Class.forName("sfiomn.legendarysurvivaloverhaul.api.temperature.TemperatureUtil");
        Method method = tempUtilClass.getMethod("addTemperature", Player.class, float.class);
        method.invoke(null, player, heatAmount);
    }

    private static void tryAddTemperatureViaCapability(Player player, float heatAmount) throws Exception {
        // LSO хранит температуру в capability
        Class<?> modCapClass = Class.forName("sfiomn.legendarysurvivaloverhaul.common.capabilities.ModCapabilities");
        // Ищем TEMPERATURE capability
        Field tempCapField;
        try {
            // Field names are tried in this order. If neither exists, NoSuchFieldException reaches
            // the caller and is logged.
            tempCapField = modCapClass.getField("TEMPERATURE_CAPABILITY");
        } catch (NoSuchFieldException ex) {
            // Попробуем альтернативное имя
            tempCapField = modCapClass.getField("TEMPERATURE");
        }
        Object capKey = tempCapField.get(null);

        // Пробуем получить через player.getData
        Object tempCap;
        try {
            // getMethod matches declared parameter types exactly, so this lookup uses the key's
            // runtime class as that type.
            Method getData = Player.class.getMethod("getData", capKey.getClass());
            tempCap = getData.invoke(player, capKey);
        } catch (NoSuchMethodException ex) {
            // Fallback на старый способ через capability
            Method getCap = Player.class.getMethod("getCapability", capKey.getClass());
            Object lazyOpt = getCap.invoke(player, capKey);
            Method resolve = lazyOpt.getClass().getMethod("resolve");
            // An empty Optional makes get throw, which the caller logs like any other failure.
            Object optional = resolve.invoke(lazyOpt);
            Method get = optional.getClass().getMethod("get");
            tempCap = get.invoke(optional);
        }

        if (tempCap == null) return;

        // Ищем метод для получения текущей температуры
        Method getTarget;
        try {
            getTarget = tempCap.getClass().getMethod("getTargetTemperatureLevel");
        } catch (NoSuchMethodException ex) {
            getTarget = tempCap.getClass().getMethod("getTemperatureLevel");
        }
        float current = (float) getTarget.invoke(tempCap);
        // Only an upper bound of 40 applies: 38.5 plus 3 gives 40. A negative heatAmount lowers
        // the value with no floor.
        float newTemp = Math.min(40f, current + heatAmount);

        Method setTarget;
        try {
            setTarget = tempCap.getClass().getMethod("setTargetTemperatureLevel", float.class);
        } catch (NoSuchMethodException ex) {
            setTarget = tempCap.getClass().getMethod("setTemperatureLevel", float.class);
        }
        setTarget.invoke(tempCap, newTemp);
    }

    /**
     * Keys already reported. The set is never cleared, so each key logs at most once per run.
     */
    private static final Set<String> loggedErrors = new HashSet<>();

    private static void logOnce(String key, Exception e) {
        if (loggedErrors.add(key)) {
            System.err.println("[WeightMod LSO Compat] Не удалось вызвать LSO API (" + key + "): " + e.getMessage());
            System.err.println("[WeightMod LSO Compat] Эффект будет отключён. Проверьте версию LSO.");
        }
    }
}
