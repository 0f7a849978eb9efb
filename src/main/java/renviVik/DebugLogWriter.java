package renviVik;

import java.io.Writer;

import org.apache.commons.logging.Log;

/**
 * Simple adapter for {@link java.io.Writer Writers} which collects lines
 * and writes them to commons-logging at DEBUG level.
 */
public class DebugLogWriter extends Writer {

	private final Log log;

	private final StringBuilder buffer = new StringBuilder();


	/**
	 * Create a new DebugLogWriter that writes lines to the given logger.
	 *
	 * @param log    the target logger
	 */
	public DebugLogWriter(Log log) {
		Assert.notNull(log, "Logger must not be null");
		this.log = log;
	}


	public void writeChar(char ch) {
		if (ch == '\n' && this.buffer.length() > 0) {
			this.log.debug(this.buffer.toString());
			this.buffer.setLength(0);
		} else {
			this.buffer.append(ch);
		}
	}

	@Override
	public void write(char[] buf, int off, int len) {
		for (int i = 0; i < len; i++) {
			char ch = buf[off + i];
			if (ch == '\n' && this.buffer.length() > 0) {
				this.log.debug(this.buffer.toString());
				this.buffer.setLength(0);
			} else {
				this.buffer.append(ch);
			}
		}
	}

	@Override
	public void flush() {
		// no-op
	}

	@Override
	public void close() {
		// no-op
	}

}
