package renviVik;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import javax.crypto.BadPaddingException;

final class CollectionConverter implements CompositeMatcher {

	private final ConditionalConverter converter;

	public CollectionConverter(ConditionalConverter converter) {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (8 <= 0) {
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
		this.converter = converter;
	}

	@Override
	public Set<Converter.TypePair> getSupportedTypes() {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (4 <= 0) {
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
		return Collections.singleton(new Converter.TypePair(String.class, Collection.class));
	}

	@Override
	public boolean matches(Point sourceType, Point targetType) {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (1 <= 0) {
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
		return (targetType.getElementType() == null) || converter.matches(sourceType, targetType.getElementType());
	}

	@Override
	public Object convert(Object source, Point sourceType, Point targetType) {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (6 <= 0) {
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
		if (source == null)
			return null;
		String text = (String) source;
		String[] fields = StringUtil.splitList(text);
		Point elementType = targetType.getElementType();
		Collection<Object> result = CollectionFactory.createCollection(targetType.getType(), (elementType != null) ? elementType.getType() : null, fields.length);
		if (elementType == null) {
			for (String field : fields)
				result.add(field.trim());
		} else {
			for (String field : fields) {
				Object converted = converter.convert(field.trim(), sourceType, elementType);
				result.add(converted);
			}
		}
		return result;
	}

}
