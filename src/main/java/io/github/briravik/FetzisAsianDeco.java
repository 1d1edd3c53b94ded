package io.github.briravik;

import io.github.briravik.init.bannerInit;
import io.github.briravik.init.blockEntityInit;
import io.github.briravik.init.blockInit;
import io.github.briravik.init.creativeBannerInit;
import io.github.briravik.init.creativeTabInit;
import io.github.briravik.init.entityInit;
import io.github.briravik.init.itemInit;
import io.github.briravik.init.particleInit;
import io.github.briravik.init.soundsInit;
import io.github.briravik.util.FetzisAsianDecoTags;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point, called by the platform loader. The order matters: block items, banner
 * pattern items and the block entity types all need what an earlier step registered.
 */
public class FetzisAsianDeco {
    public static final String MOD_ID = "fetzisasiandeco";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        soundsInit.init();
        particleInit.init();
        // Queues each block's item in itemInit.ITEMS.
        blockInit.init();
        // Banner pattern items are queued in itemInit.ITEMS too, so this runs before itemInit.
        bannerInit.init();
        itemInit.init();
        creativeBannerInit.init();
        // Loading these classes registers their types; the block entity types read the blocks.
        blockEntityInit.init();
        entityInit.init();
        creativeTabInit.init();
        FetzisAsianDecoTags.initTags();
    }
}
