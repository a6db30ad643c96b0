package reedsolomon;

 /**
 * <p>This class contains utility methods for performing mathematical operations over
 * the Galois Field GF(size). Operations use a given primitive polynomial in calculations.</p>
 *
 * <p>Elements of the field are represented as an {@code int}, from 0 to size - 1.</p>
 *
 * <p>This class contains several predefined fields:</p>
 * <ul>
 * <li>{@link #gf4096} is {@code GF(4096)} with generator {@code 2} and primitive polynomial
 * {@code 0x1069}.</li>
 * <li>{@link #gf1024} is {@code GF(1024)} with generator {@code 2} and primitive polynomial
 * {@code 0x409}.</li>
 * <li>{@link #gf64} is {@code GF(64)} with generator {@code 2} and primitive polynomial
 * {@code 0x43}.</li>
 * <li>{@link #gf16} is {@code GF(16)} with generator {@code 2} and primitive polynomial
 * {@code 0x13}.</li>
 * <li>{@link #gf256Zero} is {@code GF(256)} with generator {@code 2}, primitive
 * polynomial {@code 0x11D} and root {@code 0}.</li>
 * <li>{@link #gf256Qr} is {@code GF(256)} with generator {@code 2}, primitive
 * polynomial {@code 0x12D} and root {@code 1}.</li>
 * </ul>
 */
public final class GaloisField
{
	/**
	 * <p>Create a representation of GF(size) using the given primitive polynomial.</p>
	 *
	 * @param primitive irreducible polynomial whose coefficients are represented by
	 * the bits of an int, where the least-significant bit represents the constant
	 * coefficient
	 * @param size the size of the field
	 * @param root the root value stored with this field
	 */
	public GaloisField(int primitive, int size, int root)
	{
        this.primitive = primitive;
        this.size = size;
        this.root  = root;

        // Both tables have one slot per field element; expTable[i] holds generator 2 raised to the
        // i-th power.
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++)
		{
			expTable[i] = x;
			x *= 2; // we're assuming the generator alpha is 2
			// Doubling sets the bit worth size, so XOR with the primitive polynomial clears it.
			// The mask keeps the low bits, assuming size is a power of two. Example in GF(16) with
			// 0x13: 8 doubles to 16, and 16 ^ 0x13 = 3.
			if (x >= size)
			{
				x ^= primitive;
				x &= (size - 1);
			}
        }
        // The loop stops at size - 2. If it went on, the wrapped entry expTable[size - 1] would
        // overwrite logTable[1], which must stay 0.
        for (int i = 0; i < size - 1; i++)
		{
			logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zeroPoly = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }
	
	public final int primitive,size,root;
    public final int[] expTable,logTable;
    public final GaloisPoly zeroPoly ;
    
    public static final GaloisField
    	gf4096 = new GaloisField(0x1069,4096,1),
		gf1024 = new GaloisField(0x409,1024,1),
		gf64 = new GaloisField(0x43,64,1),
		gf16 = new GaloisField(0x13,16,1),
		gf256Zero = new GaloisField(0x11D,256,0),
		gf256Qr = new GaloisField(0x12D,256,1);
	
	@Override
	public final String toString()
	{
		return new StringBuilder(16)
        .append("GF(")
		.append("0x").append(Integer.toHexString(primitive))
		.append(',')
        .append(size).append(')').toString();
    }
	
    /**
     * Zero has no logarithm, so it is handled first. Logarithms add modulo size - 1, the number of
     * non-zero elements. Example in GF(16): logs 3 and 14 give 17 % 15 = 2.
     */
    public final int multiply(int a, int b)
	{
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
