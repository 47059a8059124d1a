package net.minecraft;

/** Stand-in for net.minecraft.item.ItemGroup: only its Entries interface is used. */
public final class class_1761 {
	private class_1761() {
	}

	/** Stand-in for ItemGroup.Entries. */
	public interface class_7704 {
		void method_45420(class_1799 stack);

		default void method_45421(class_1935 item) {
			method_45420(new class_1799(item));
		}
	}
}
