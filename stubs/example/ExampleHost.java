package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * Example host, not the real game: it does the part of Fabric Loader, the game client and its
 * integrated server for the mod, on the stand-ins in stubs/. It reads one action a line from
 * standard input and runs one game tick after each; the README lists the actions.
 */
public final class ExampleHost {
	public final MinecraftServer server;
	public final class_3222 player;
	public final class_310 client = class_310.method_1551();
	private final PrintStream out;
	private int mouseX;
	private int mouseY;
	private int messagesSeen;
	private int soundsSeen;
	private int entitiesSeen;
	private int dropsSeen;
	private class_437 screenSeen;

	public static void main(String[] args) throws Exception {
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		System.setProperty("java.awt.headless", "true");
		ExampleHost host = new ExampleHost(args.length > 0 ? args[0] : "Steve", System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			if (!line.isBlank()) {
				host.run(line.trim());
			}
		}
	}

	/** Bootstraps the game, starts the mod's entrypoints, then joins playerName to a new server. */
	public ExampleHost(String playerName, PrintStream out) throws ReflectiveOperationException, IOException {
		this.out = out;
		class_2966.method_12851();
		String metadata;
		try (InputStream in = ExampleHost.class.getResourceAsStream("/fabric.mod.json")) {
			metadata = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		((ModInitializer) entrypoint(metadata, "main")).onInitialize();
		((ClientModInitializer) entrypoint(metadata, "client")).onInitializeClient();

		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		out.println("[tab] " + class_7706.field_41060.method_29177() + ": "
				+ tools.getDisplayStacks().stream().map(stack -> stack.method_7909().toString()).toList());

		server = new MinecraftServer();
		player = new class_3222(server.method_30002(), playerName);
		server.method_3760().method_14571().add(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player),
				payload -> ServerPlayNetworking.send(player, payload), server);
		client.field_1687 = new class_638(server.method_30611());
		client.field_1724 = new class_746(client.field_1687, player);
		out.println("[join] " + playerName + " joined the world");
		tick();
	}

	/** Makes the class that fabric.mod.json names for this entrypoint, as Fabric Loader does. */
	private static Object entrypoint(String metadata, String name) throws ReflectiveOperationException {
		// Only the first class named in the array is taken, as a plain string. Fabric Loader runs
		// every listed entrypoint and also reads object entries with an adapter and a value, which
		// this pattern does not match.
		Matcher match = Pattern.compile("\"" + name + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(metadata);
		if (!match.find()) {
			throw new IllegalStateException("fabric.mod.json names no " + name + " entrypoint");
		}
		// Fabric Loader's default adapter also takes a Class::member form. Here the whole string
		// must name a class with a no-argument constructor.
		return Class.forName(match.group(1)).getDeclaredConstructor().newInstance();
	}

	/** One action, then one tick. */
	public void run(String line) throws IOException {
		String[] args = line.split(" +");
		class_437 screen = client.field_1755;
		switch (args[0]) {
			case "op" -> player.permissionLevel = 4;
			case "give" -> give(class_2960.method_60654(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 1);
			case "scoreboard" -> setScore(args[1], Integer.parseInt(args[2]));
			case "key" -> class_304.method_1420(Character.toUpperCase(args[1].charAt(0)));
			case "use" -> {
				class_1799 stack = player.method_31548().method_5438(args.length > 1 ? Integer.parseInt(args[1]) : 0);
				out.println("[use] " + stack.method_7909() + " -> "
						+ stack.method_7909().method_7836(player.method_51469(), player, class_1268.field_5808));
			}
			case "click", "scroll", "screen" -> {
				if (screen == null) {
					out.println("[host] no screen is open");
				} else if (args[0].equals("screen")) {
					render(screen, args[1]);
				} else {
					mouseX = Integer.parseInt(args[1]);
					mouseY = Integer.parseInt(args[2]);
					if (args[0].equals("click")) {
						screen.method_25402(new class_11909(mouseX, mouseY, new class_11910(0)), false);
					} else {
						screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(args[3]));
					}
				}
			}
			case "tick" -> {
				for (int i = 1; i < Integer.parseInt(args[1]); i++) {
					tick();
				}
			}
			case "inv" -> printInventory();
			default -> {
				if (line.startsWith("/")) {
					server.method_3734().method_44252(player.method_64396(), line.substring(1));
				} else {
					out.println("[host] unknown action: " + line);
				}
			}
		}
		tick();
	}

	/** The server's tasks and tick events, then the client's, then what came of them. */
	public void tick() {
		server.tick();
		client.tick();
		List<String> messages = player.messages;
		for (; messagesSeen < messages.size(); messagesSeen++) {
			out.println("[chat] " + messages.get(messagesSeen));
		}
		List<String> sounds = server.method_30002().sounds;
		for (; soundsSeen < sounds.size(); soundsSeen++) {
			out.println("[sound] " + sounds.get(soundsSeen));
		}
		List<class_1297> entities = server.method_30002().entities;
		for (; entitiesSeen < entities.size(); entitiesSeen++) {
			class_1297 entity = entities.get(entitiesSeen);
			out.println("[summon] " + entity.type + " \"" + entity.method_5477().getString() + "\" at "
					+ entity.x + " " + entity.y + " " + entity.z + " " + entity.nbt);
		}
		List<class_1799> dropped = player.method_31548().dropped;
		for (; dropsSeen < dropped.size(); dropsSeen++) {
			out.println("[drop] " + describe(dropped.get(dropsSeen)));
		}
		if (client.field_1755 != screenSeen) {
			screenSeen = client.field_1755;
			out.println(screenSeen == null ? "[screen] closed" : "[screen] opened " + screenSeen.method_25440().getString());
		}
	}

	private void give(class_2960 id, int count) {
		if (!class_7923.field_41178.method_10250(id)) {
			out.println("[host] unknown item: " + id);
			return;
		}
		player.method_31548().method_7398(new class_1799(class_7923.field_41178.method_63535(id), count));
	}

	private void setScore(String objectiveName, int value) {
		class_269 scoreboard = server.method_3845();
		class_266 objective = scoreboard.method_1170(objectiveName);
		if (objective == null) {
			objective = scoreboard.method_1168(objectiveName, class_274.field_1468, class_2561.method_43470(objectiveName),
					class_274.class_275.field_1472, true, null);
		}
		scoreboard.method_1180(player, objective).method_55410(value);
	}

	private void render(class_437 screen, String file) throws IOException {
		class_332 context = new class_332(client.width, client.height);
		screen.method_25394(context, mouseX, mouseY, 0);
		ImageIO.write(context.image, "png", new File(file));
		out.println("[screen] " + file + ": " + String.join(" | ", context.strings));
	}

	private void printInventory() {
		class_1661 inventory = player.method_31548();
		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			if (!inventory.method_5438(slot).method_7960()) {
				out.println("[inv] " + slot + ": " + describe(inventory.method_5438(slot)));
			}
		}
	}

	private static String describe(class_1799 stack) {
		StringBuilder text = new StringBuilder(stack.method_7909() + " x" + stack.method_7947());
		for (var type : List.of(class_9334.field_49631, class_9334.field_49633, class_9334.field_49643, class_9334.field_49628)) {
			Object value = stack.method_58694(type);
			if (value != null) {
				text.append(' ').append(type.id()).append('=').append(value);
			}
		}
		return text.toString();
	}
}
