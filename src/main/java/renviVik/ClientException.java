package renviVik;


public class ClientException extends Exception {

    public ClientException(String reason) {
        super(reason);
    }

}
