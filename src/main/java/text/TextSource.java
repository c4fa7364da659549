package text;

/**
 * Supplies three display strings, title, subtitle and description, each read separately.
 */
public interface TextSource
{
    String getTitle();
    
    String getSubtitle();
    
    String getDescription();
}
