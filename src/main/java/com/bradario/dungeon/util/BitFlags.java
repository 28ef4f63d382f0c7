/*
 * Holds one signed byte of flags and offers AND, XOR and equality tests against another instance.
 */
package com.bradario.dungeon.util;

public class BitFlags {

    public byte bits;

    public BitFlags(int bits) {
        // Keeps only the low 8 bits, so 255 becomes -1 and 256 becomes 0.
        this.bits = (byte) bits;
    }

    public void mergeFlags(BitFlags flag) {
        // The XOR is applied only when the result is numerically greater, so 0b0001 with 0b0010
        // gives 0b0011, but 0b0011 with 0b0001 stays unchanged.
        if ((bits ^ flag.bits) > bits) {
            bits ^= flag.bits;
        }
    }

    public boolean hasAny(BitFlags flag) {
        return intersects(flag);
    }

    public boolean intersects(BitFlags flag) {
        return (flag.bits & bits) != 0;
    }

    public boolean differs(BitFlags flag) {
        return bits != flag.bits;
    }

    public boolean matches(BitFlags flag) {
        return (bits ^ flag.bits) == 0;
    }

    public void copyFrom(BitFlags flag) {
        this.bits = flag.bits;
    }

    public void reset() {
        bits = 0;
    }
}
