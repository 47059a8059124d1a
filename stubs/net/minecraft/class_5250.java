package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for net.minecraft.text.MutableText: literal text with appended parts; colours are not kept. */
public final class class_5250 implements class_2561 {
	private final String content;
	private final List<class_2561> siblings = new ArrayList<>();

	class_5250(String content) {
		this.content = content;
	}

	public class_5250 method_10852(class_2561 sibling) {
		siblings.add(sibling);
		return this;
	}

	/**
	 * Returns this unchanged, whereas the game's formatted() adds the formatting to the text's
	 * style.
	 */
	public class_5250 method_27692(class_124 formatting) {
		return this;
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(content);
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
