/*
 * Gathers files from every FileSet added to the task, keyed by absolute path so a file matched by
 * more than one set is kept once, then passes each to the subclass's processFile after the
 * validate hook has run. The first exception from processFile is wrapped in a BuildException and
 * ends the run.
 */
package renviVik;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;

public abstract class AbstractFileSetTask extends Task {
	/**
	 * Holds FileSets in the order addFileSet received them; it is a raw Vector, so elements are
	 * cast back to FileSet on read.
	 */
	private Vector fileSets = new Vector();
	
	public void addFileSet(FileSet fileSet) {
		fileSets.addElement(fileSet);
                          }

	/**
	 * Returned files follow HashMap order, not scan order; e.g. two sets that both include a/b.txt
	 * under the same dir yield a single File for it.
	 */
	protected Collection collectFiles() {
                Map files = new HashMap();
		Project project = getProject();
		
		// Pour chaque fileSet
                for (int i = 0; i < fileSets.size(); i++) {
			FileSet fileSet = (FileSet) fileSets.elementAt(i);
			
			DirectoryScanner scanner = fileSet.getDirectoryScanner(project);
			String[] list = scanner.getIncludedFiles();
			File dir = fileSet.getDir(project);
			
			// Pour tous les fichiers écrit le chemin absolu du fichier comme clé et le fichier comme valeur de la map
			for (int idx = 0; idx < list.length; idx++) {
				File file = new File(dir, list[idx]);
				files.put(file.getAbsolutePath(), file);
			                                                   }
                                        }
		
		return files.values();
	                                  }
	
	public void processFileSets() throws BuildException {
		// Runs before any scanning, so a subclass can reject bad attributes before any file is
		// touched.
		validate();
		for (Iterator it = collectFiles().iterator(); it.hasNext();) {
			File file = (File) it.next();
			try {
				processFile(file);
			} catch (Exception e) {
				// Files after the failing one are never processed.
				throw new BuildException(e);
			}
                                                                      }
	                            }
	
	protected void validate() throws BuildException {
	}
	
	protected abstract void processFile(File file) throws Exception;

                         }
