/*
 * Registers an operator-only command with four subcommands, each acting on the player who runs it.
 * status reads dread from DreadManager and counts three custom mob types nearby. dread and reset
 * write a new value through DreadManager.setDread. jumpscare spawns an enraged, roaring
 * KorkuncCanavarEntity in front of the player, then plays a roar and adds status effects. Each
 * executes lambda reports back in chat and returns 1 as its success count.
 */
package com.pelvitia.command;

import com.pelvitia.entity.CaveCrawlerEntity;
import com.pelvitia.entity.KorkuncCanavarEntity;
import com.pelvitia.entity.ShadowStalkerEntity;
import com.pelvitia.registry.ModEntities;
import com.pelvitia.registry.ModSounds;
import com.pelvitia.system.DreadManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_7157;

public class PelviTiaCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("pelvitia")
                // Yalnızca op yetkisine sahip oyuncular (Permission Level 2+) kullanabilsin
                .requires(source -> source.method_9259(2))
                
                // /pelvitia status -> Mevcut paranoya seviyesini ve yakındaki mob sayılarını gösterir
                .then(class_2170.method_9247("status")
                        .executes(context -> {
                            // method_9207 yields the executing player and makes the command fail
                            // when the source has no player, so a console run stops here; every
                            // subcommand repeats this lookup.
                            class_3222 player = context.getSource().method_9207();
                            float dread = DreadManager.getDread(player);
                            class_3218 world = player.method_51469();
                            
                            // Yakındaki mobları say
                            class_238 searchBox = player.method_5829().method_1014(64.0);
                            // The always-true filter counts every instance of the class whose box
                            // meets the search box; the three queries scan the same box
                            // independently.
                            int monsters = world.method_8390(KorkuncCanavarEntity.class, searchBox, e -> true).size();
                            int crawlers = world.method_8390(CaveCrawlerEntity.class, searchBox, e -> true).size();
                            int shadows = world.method_8390(ShadowStalkerEntity.class, searchBox, e -> true).size();

                            player.method_7353(class_2561.method_43470("§4[Korku Modu Durumu]").method_27692(class_124.field_1067), false);
                            // The cast truncates, so a dread of 47.9 shows as %47.
                            player.method_7353(class_2561.method_43470("§cParanoya / Akıl Sağlığı (Dread): §e%" + (int)dread), false);
                            player.method_7353(class_2561.method_43470("§7Yakındaki The Hollow Stalker: §f" + monsters), false);
                            player.method_7353(class_2561.method_43470("§7Yakındaki Cave Crawler: §f" + crawlers), false);
                            player.method_7353(class_2561.method_43470("§7Yakındaki Shadow Lurker: §f" + shadows), false);
                            return 1;
                        })
                )
                
                // /pelvitia dread <0-100> -> Oyuncunun korku/delilik seviyesini ayarlar
                .then(class_2170.method_9247("dread")
                        .then(class_2170.method_9244("amount", FloatArgumentType.floatArg(0, 100))
                                .executes(context -> {
                                    class_3222 player = context.getSource().method_9207();
                                    // The parser already rejects values outside 0 to 100, so
                                    // setDread only gets in-range amounts from this path.
                                    float amount = FloatArgumentType.getFloat(context, "amount");
                                    DreadManager.setDread(player, amount);
                                    context.getSource().method_9226(() -> class_2561.method_43470("§cParanoya seviyesi ayarlandı: §e%" + (int)amount), true);
                                    return 1;
                                })
                        )
                )
                
                // /pelvitia jumpscare -> Önünüze bir canavar ışınlayıp 3 saniye jumpscare tetikler
                .then(class_2170.method_9247("jumpscare")
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            class_3218 world = player.method_51469();
                            
                            // Feet position plus the look vector scaled by 4: a player at (10, 64,
                            // 10) looking level along +Z puts the monster at (10, 64, 14); looking
                            // up or down lifts or sinks the spot the same way.
                            class_243 front = player.method_19538().method_1019(player.method_5720().method_1021(4.0));
                            KorkuncCanavarEntity monster = new KorkuncCanavarEntity(ModEntities.KORKUNC_CANAVAR, world);
                            // Adding 180 to the player's yaw turns the monster back toward the
                            // player, with level pitch.
                            monster.method_5808(front.field_1352, front.field_1351, front.field_1350, player.method_36454() + 180f, 0f);
                            
                            // Roaring, target and enraged state are all set before method_8649
                            // adds the entity, so it enters the world already locked on this
                            // player.
                            monster.setRoaring(true);
                            monster.method_5980(player);
                            monster.setEnraged(true);
                            world.method_8649(monster);
                            
                            // The roar plays at the player's block rather than at the monster, at
                            // volume 3 and normal pitch; the null first argument leaves no player
                            // excluded from hearing it.
                            world.method_8396(null, player.method_24515(), ModSounds.CANAVAR_ROAR, class_3419.field_15251, 3.0f, 1.0f);
                            
                            // Oyuncuyu yavaşlatan ve ekranı karartan efektleri ver
                            player.method_6092(new class_1293(class_1294.field_5909, 60, 4, false, false, false));
                            // Durations are in ticks at 20 per second: 60 ticks is the 3 seconds
                            // named in the message, and 80 ticks lets the second effect outlast
                            // the first by one second.
                            player.method_6092(new class_1293(class_1294.field_38092, 80, 0, false, false, false));
                            context.getSource().method_9226(() -> class_2561.method_43470("§43 Saniyelik Sinematik Jumpscare başladı! Canavar peşinde!"), false);
                            return 1;
                        })
                )
                
                // /pelvitia reset -> Delilik seviyesini sıfırlar
                .then(class_2170.method_9247("reset")
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            // Resetting is the same as setting dread to 0 through the shared
                            // setter.
                            DreadManager.setDread(player, 0.0f);
                            context.getSource().method_9226(() -> class_2561.method_43470("§aKorku ve delilik seviyesi sıfırlandı."), true);
                            return 1;
                        })
                )
        );
    }
}
