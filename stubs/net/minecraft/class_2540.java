package net.minecraft;

import java.nio.ByteBuffer;

/** Stand-in for net.minecraft.network.PacketByteBuf: the int and boolean writes and reads that payloads use. */
public class class_2540 {
	/**
	 * Fixed at 1024 bytes, so writing past that throws, whereas the game's buffer grows.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(1024);
	private int readerIndex;

	public void writeInt(int value) {
		bytes.putInt(value);
	}

	public void writeBoolean(boolean value) {
		bytes.put((byte) (value ? 1 : 0));
	}

	public int readInt() {
		if (readableBytes() < 4) {
			throw new IndexOutOfBoundsException("Reading 4 bytes with " + readableBytes() + " left");
		}
		int value = bytes.getInt(readerIndex);
		readerIndex += 4;
		return value;
	}

	public boolean readBoolean() {
		if (readableBytes() < 1) {
			throw new IndexOutOfBoundsException("Reading a boolean with no bytes left");
		}
		return bytes.get(readerIndex++) != 0;
	}

	public int readableBytes() {
		return bytes.position() - readerIndex;
	}
}
