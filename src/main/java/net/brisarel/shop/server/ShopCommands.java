/*
 * Adds one command tree, rooted at the literal monedas, through Fabric's registration event. Run
 * bare, it reads the caller's balance from ShopService and sends it back to the caller only. The
 * add branch is visible only to sources at permission level 2. It resolves one player and an int
 * amount, passes them to ShopService.addCoins and reports the returned balance with broadcast to
 * operators on.
 */
package net.brisarel.shop.server;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** /monedas shows the player's balance; /monedas add <jugador> <cantidad> (level 2) changes another's. */
public final class ShopCommands {
	private ShopCommands() {
	}

	public static void register() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
				class_2170.method_9247("monedas")
						.executes(context -> {
							// Throws a command error when the source is not a player, so the bare
							// command cannot run from the console.
							class_3222 player = context.getSource().method_9207();
							int coins = ShopService.getCoins(player);
							context.getSource().method_9226(() -> class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1065)
									.method_10852(class_2561.method_43470("Tienes " + coins + " monedas.").method_27692(class_124.field_1068)), false);
							return Command.SINGLE_SUCCESS;
						})
						.then(class_2170.method_9247("add")
								.requires(source -> source.method_9259(2))
								.then(class_2170.method_9244("jugador", class_2186.method_9305())
										.then(class_2170.method_9244("cantidad", IntegerArgumentType.integer())
												.executes(context -> {
													// Fails with a command error when no online player
													// matches, before any balance changes.
													class_3222 target = class_2186.method_9315(context, "jugador");
													// addCoins keeps the balance at 0 or above, so a negative amount takes coins.
													int coins = ShopService.addCoins(target, IntegerArgumentType.getInteger(context, "cantidad"));
													context.getSource().method_9226(() -> class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1065)
															.method_10852(class_2561.method_43470("Monedas de " + target.method_5477().getString()
																	+ ": " + coins).method_27692(class_124.field_1068)), true);
													return Command.SINGLE_SUCCESS;
												}))))));
	}
}
