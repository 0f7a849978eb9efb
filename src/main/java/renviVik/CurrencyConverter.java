package renviVik;

import java.util.Currency;

import javax.crypto.BadPaddingException;

class CurrencyConverter implements Converter2 {

	CurrencyConverter() {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (5 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
	}

	public Currency parseCurrency(String code) {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (3 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
		return Currency.getInstance(code);
	}

	@Override
	public Object apply(Object source) {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (7 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
		return parseCurrency((String) source);
	}
}
