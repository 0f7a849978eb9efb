package renviVik;

public class TemplateParseException extends TemplateException {
    public TemplateParseException(String templateName
            , int position, String message) {
        super(templateName, position, message);
    }

    public TemplateParseException(int position, String templateName
            , Throwable cause) {
        super(position, templateName, cause);
    }

    public TemplateParseException(int position, String message) {
        super(position, message);
    }
}
