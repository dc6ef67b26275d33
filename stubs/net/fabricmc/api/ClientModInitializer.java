// Stand-in for the host (Fabric Loader): the client entrypoint the loader calls.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
