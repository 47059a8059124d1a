package net.brisarel.shop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import example.ExampleHost;
import net.brisarel.shop.server.ShopService;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_332;

/** The example host, started once for every test (the game's registries are global); its output is kept per test. */
public final class TestHost {
	private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
	public static final String STARTUP;
	public static final ExampleHost HOST;

	static {
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		PrintStream stdout = System.out;
		PrintStream printer = new PrintStream(OUTPUT, true, StandardCharsets.UTF_8);
		System.setOut(printer);
		try {
			HOST = new ExampleHost("Steve", printer);
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException(e);
		} finally {
			System.setOut(stdout);
		}
		STARTUP = output();
	}

	private TestHost() {
	}

	/** The player with an empty inventory, this balance, no screen open and no operator rights. */
	public static ExampleHost fresh(int coins) {
		HOST.client.method_1507(null);
		HOST.player.permissionLevel = 0;
		class_1661 inventory = HOST.player.method_31548();
		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			inventory.method_5447(slot, class_1799.field_8037);
		}
		run("scoreboard " + ShopService.COINS_OBJECTIVE + " " + coins);
		OUTPUT.reset();
		return HOST;
	}

	/** Each line as the user types it into the host. */
	public static void run(String... lines) {
		try {
			for (String line : lines) {
				HOST.run(line);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String output() {
		return OUTPUT.toString(StandardCharsets.UTF_8);
	}

	public static int coins() {
		return ShopService.getCoins(HOST.player);
	}

	/** Renders the open screen; the context keeps the image and the strings drawn. */
	public static class_332 render() {
		class_332 context = new class_332(HOST.client.width, HOST.client.height);
		HOST.client.field_1755.method_25394(context, 0, 0, 0);
		return context;
	}

	public static String screenText() {
		return String.join(" | ", render().strings);
	}
}
