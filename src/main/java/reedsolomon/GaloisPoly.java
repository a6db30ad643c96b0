/*
 * Represents a polynomial over a GaloisField, with coefficients ordered from the highest degree
 * down to the constant term. The constructor strips leading zeros so that coefficients[0] is
 * non-zero except in the zero polynomial, which isZero relies on. Addition and subtraction are the
 * same XOR of aligned coefficients. multiplyByMonomial scales by a field element and shifts up by
 * a degree, and toString prints terms as powers of alpha using the field's log table.
 */
package reedsolomon;

public final class GaloisPoly
{
	public GaloisPoly(final GaloisField field, final int[] coefficients)
	{
		// An empty array is rejected because isZero reads coefficients[0].
		if (coefficients.length == 0)
		{
			throw new IllegalArgumentException();
		}
		this.field = field;
		final int coefficientsLength = coefficients.length;
		if (coefficientsLength > 1 && coefficients[0] == 0)
		{
			// Leading term must be non-zero for anything except the constant polynomial "0"
			int firstNonZero = 1;
			// Example: {0, 0, 5, 3} stops at index 2 and keeps {5, 3}, while {0, 0} reaches the
			// end and becomes {0}.
			while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0)
			{
				firstNonZero++;
			}
			if (firstNonZero == coefficientsLength)
			{
				this.coefficients = new int[]{0};
			}
			else
			{
				this.coefficients = new int[coefficientsLength - firstNonZero];
				System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
			}
		}
		else
		{
			// Arrays of length one, or without a leading zero, are stored as passed rather than
			// copied.
			this.coefficients = coefficients;
		}
	}
	public final int[] coefficients;
	@Override
	public final String toString()
	{
		if (isZero())
		{
			return "0";
		}
		final StringBuilder result = new StringBuilder(  8 * (coefficients.length - 1));
		// degree counts down from length - 1 to 0, so terms print from the highest power to the
		// lowest, and zero coefficients are skipped.
		for (int degree = coefficients.length; --degree >= 0; )
		{
			int coefficient = coefficients[ (coefficients.length - 1 - degree)];
			if (coefficient == 0)
			{
				continue;
			}
			if (coefficient < 0)
			{
				if (degree == coefficients.length - 1)
				{
					result.append("-");
				}
				else
				{
					result.append(" - ");
				}
				coefficient = -coefficient;
			}
			else
			{
				if (result.length() > 0)
				{
					result.append(" + ");
				}
			}
			if (degree == 0 || coefficient != 1)
			{
				if (coefficient == 0)
				{
					throw new IllegalArgumentException();
				}
				// Coefficients are printed as powers of alpha; in GF(16), whose exp table starts
				// 1, 2, 4, 8, coefficient 4 prints as a^2.
				final int alphaPower = field.logTable[coefficient];
				if (alphaPower == 0)
				{
					result.append('1');
				}
				else
				if (alphaPower == 1)
				{
					result.append('a');
				}
				else
				{
					result.append("a^");
					result.append(alphaPower);
				}
			}
			if (degree != 0)
			{
				if (degree == 1)
				{
					result.append('x');
				}
				else
				{
					result.append("x^");
					result.append(degree);
				}
			}
		}
		return result.toString();
	}
	public final GaloisField field;
	public final boolean isZero()
	{
		return coefficients[0] == 0;
	}
	public final GaloisPoly addOrSubtract(final GaloisPoly other)
	{
		final GaloisPoly a = this,b = other;
		if (!a.field.equals(b.field))
		{
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		}
		if (a.isZero())
		{
			return b;
		}
		if (b.isZero())
		{
			return a;
		}
		int
		smallerCoefficients[] = a.coefficients,
		largerCoefficients[] = b.coefficients;
		// The shorter array is aligned to the low-order end; for example, {1, 2, 3} with {6, 7}
		// keeps 1 and gives {1, 2^6, 3^7} = {1, 4, 4}.
		if (smallerCoefficients.length > largerCoefficients.length)
		{
			final int[] temp = smallerCoefficients;
			smallerCoefficients = largerCoefficients;
			largerCoefficients = temp;
		}
		final int[] sumDiff = new int[largerCoefficients.length];
		final int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
		System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
		for (int i = lengthDiff; i < largerCoefficients.length; i++)
		{
			// XOR serves for both add and subtract, since in a field of power-of-two size each
			// element is its own negative.
			sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
		}
		return new GaloisPoly(field, sumDiff);
	}
	public final GaloisPoly multiplyByMonomial(final int degree, final int coefficient)
	{
		if (degree < 0)
		{
			throw new IllegalArgumentException();
		}
		final GaloisField field = this.field;
		if (coefficient == 0)
		{
			// A zero coefficient returns the field's shared zero polynomial without allocating.
			return field.zeroPoly;
		}
		final int[] oldCoefficients = this.coefficients;
		// The extra degree slots stay zero, appending low-order zeros that multiply by x^degree;
		// for example, {3, 1} times 2x in GF(16) gives {6, 2, 0}.
		final int[] product = new int[oldCoefficients.length + degree];
		for (int i = 0; i < oldCoefficients.length; i++)
		{
			product[i] = field.multiply(oldCoefficients[i], coefficient);
		}
		return new GaloisPoly(field, product);
	}
}
