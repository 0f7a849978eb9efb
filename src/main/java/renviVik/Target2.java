package renviVik;

public interface Target2 extends Positioned
{
}
