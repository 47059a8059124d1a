package net.minecraft;

/** Stand-in for net.minecraft.registry.entry.RegistryEntry. */
public interface class_6880<T> {
	T comp_349();

	/** Stand-in for RegistryEntry.Reference: a value registered under an id. */
	record class_6883<T>(class_2960 id, T comp_349) implements class_6880<T> {
		@Override
		public String toString() {
			return id.toString();
		}
	}
}
