/*
 * Declares a Forge config spec with four integer tank capacities counted in buckets, each limited
 * to 0 through 64, defaulting to 8, 16, 32 and 64 for the Basic, Normal, Advanced and Ultra tiers.
 */
package geni.witherutilstank.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigHandler
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * GENERAL must be created before spec, because static fields initialise in textual order and
     * build only includes values already defined on BUILDER.
     */
    public static final General GENERAL = new General(BUILDER);
    public static final ForgeConfigSpec spec = BUILDER.build();

    public static class General {
        public final ForgeConfigSpec.ConfigValue<Integer> tankBasicCapacity;
        public final ForgeConfigSpec.ConfigValue<Integer> tankNormalCapacity;
        public final ForgeConfigSpec.ConfigValue<Integer> tankAdvancedCapacity;
        public final ForgeConfigSpec.ConfigValue<Integer> tankUltraCapacity;

        public General(ForgeConfigSpec.Builder builder) {
            // push and the closing pop place all four keys inside a General section of the config.
            builder.push("General");
            tankBasicCapacity = builder
                    .comment("The amount of Fluid the Basic Tank can Hold in Bucket Size. 16 Buckets is Standard.")
                    .defineInRange("tankBasicCapacity", 8, 0, 64);
            tankNormalCapacity = builder
                    .comment("The amount of Fluid the Normal Tank can Hold in Bucket Size. 16 Buckets is Standard.")
                    .defineInRange("tankNormalCapacity", 16, 0, 64);
            tankAdvancedCapacity = builder
                    .comment("The amount of Fluid the Advanced Tank can Hold in Bucket Size. 16 Buckets is Standard.")
                    .defineInRange("tankAdvancedCapacity", 32, 0, 64);
            tankUltraCapacity = builder
                    .comment("The amount of Fluid the Ultra Tank can Hold in Bucket Size. 16 Buckets is Standard.")
                    .defineInRange("tankUltraCapacity", 64, 0, 64);
            builder.pop();
        }
    }
}
