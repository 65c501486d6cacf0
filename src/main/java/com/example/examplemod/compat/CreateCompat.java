/*
 * Assigns fixed weights to items from a fixed set of namespaces. isCreateNamespace gates
 * getWeight, which lowercases the item path and runs an ordered chain of substring tests,
 * returning the weight of the first match. Order matters wherever one keyword contains another. A
 * null result means no weight was assigned, either because the namespace is not listed or because
 * no keyword matched.
 */
package com.example.examplemod.compat;

/**
 * Расширенная совместимость с Create, Create Aeronautics и Create Sable.
 */
public class CreateCompat {

    /**
     * The match is exact and case-sensitive, so "Create" is rejected; a null namespace throws
     * NullPointerException from the switch.
     */
    public static boolean isCreateNamespace(String namespace) {
        return switch (namespace) {
            case "create", "create_aeronautics", "createaeronautics", "aeronautics", "sable" -> true;
            default -> false;
        };
    }

    /**
     * Возвращает кастомный вес для предмета из Create-аддонов, или null если не Create.
     */
    public static Double getWeight(String namespace, String path) {
        if (!isCreateNamespace(namespace)) return null;
        // Lowercasing makes the path tests case-insensitive, unlike the namespace check; a null
        // path throws NullPointerException here.
        String p = path.toLowerCase();

        // === Воздушки Create ===
        if (p.contains("balloon") || p.contains("envelope")) return 4.0;
        if (p.contains("basket")) return 6.0;
        // This must precede the plain engine test: "jet_engine" also contains "engine" and would
        // otherwise get 11.0 instead of 14.0.
        if (p.contains("jet_engine") || p.contains("thruster")) return 14.0;
        if (p.contains("engine")) return 11.0;
        if (p.contains("wing") || p.contains("aileron") || p.contains("rudder")) return 5.0;
        if (p.contains("gas_tank") || p.contains("fuel_tank")) return 8.5;
        if (p.contains("landing_gear")) return 5.0;
        if (p.contains("cockpit")) return 10.0;

        // === Пропеллеры ===
        if (p.contains("propeller_blade")) return 3.5;

        // === Механизмы ===
        if (p.contains("schematicannon")) return 25.0;
        if (p.contains("blaze_burner")) return 7.0;
        // This must precede cogwheel, which "large_cogwheel" also contains; reversed, it would get
        // 1.5.
        if (p.contains("large_cogwheel")) return 4.0;
        if (p.contains("cogwheel")) return 1.5;
        if (p.contains("gearbox") || p.contains("gearshift") || p.contains("clutch")) return 5.0;
        if (p.contains("encased_fan")) return 6.0;
        if (p.contains("mechanical_piston") || p.contains("piston_extension_pole")) return 4.5;
        // Kept above the mechanical_ prefix, which mechanical_arm also matches.
        if (p.contains("mechanical_arm")) return 4.0;
        // Uses startsWith, so "mechanical_drill" gets 5.0 but a path with "mechanical_" in the
        // middle falls through.
        if (p.startsWith("mechanical_")) return 5.0;
        if (p.contains("toolbox")) return 8.0;

        // === Водолазное снаряжение ===
        if (p.contains("diving_helmet") || p.contains("diving_boots") || p.contains("backtank"))
            return 9.0;

        // === Механические руки и инструменты ===
        if (p.contains("brass_hand")) return 4.0;
        // Paths containing "propeller_blade" have already returned 3.5, so only other propeller
        // paths reach 3.0.
        if (p.contains("propeller")) return 3.0;
        if (p.contains("shaft")) return 1.0;
        if (p.contains("potato_cannon")) return 2.5;
        if (p.contains("wrench")) return 0.8;
        if (p.contains("hand_crank")) return 2.0;
        if (p.contains("extendo_grip")) return 2.0;
        if (p.contains("linked_controller")) return 0.6;
        if (p.contains("goggles")) return 0.3;
        if (p.contains("whisk")) return 1.2;

        // === Дробления и обработка ===
        if (p.contains("crushed_")) return 1.8;
        if (p.contains("sturdy_sheet")) return 1.0;

        // === Латуни / сплавы ===
        if (p.contains("andesite_alloy") || p.contains("brass_ingot") || p.contains("zinc_ingot"))
            return 1.3;
        if (p.contains("chromatic_compound") || p.contains("shadow_steel") || p.contains("refined_radiance"))
            return 1.5;

        // === Суперклей, сцепки ===
        if (p.contains("super_glue")) return 0.05;
        if (p.contains("minecart_coupling")) return 0.5;

        // === Свистки, колокола ===
        if (p.contains("train_whistle") || p.contains("peculiar_bell")) return 0.8;

        // === Чертежи ===
        if (p.contains("schematic")) return 0.1;

        // A listed namespace with no keyword match also returns null, the same result as a
        // non-listed namespace.
        return null;
    }
}
