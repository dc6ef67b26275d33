// Stand-in for the host (Fabric Loader): the main entrypoint the loader calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
