/*
 * Reads a directory path from tempInput.txt, scans that directory and its direct subfolders for
 * files whose names end in "map", and writes the names to tempData.txt. getList fills the shared
 * static arrays listFolders and listFiles, and writeFile reads them, so getList must run first.
 * The output lists the top-level map files, then each subfolder's name followed by its map files.
 */
package getstructure;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class GetStructure {
    static final String separator = System.getProperty("file.separator");
    
    /**
     * Folder names in scan order, at most 20; the folder at index n owns row n + 1 of listFiles.
     */
    static String[] listFolders = new String[20];
    // Row 0 holds top-level map files, row n + 1 holds the map files of folder n
    static String[][] listFiles = new String[21][150];
    
    public static void main(String[] args) throws IOException 
    {   
        String path = "";
        
        BufferedReader in = new BufferedReader(new FileReader("tempInput.txt"));
        String line;
        
        // The last line of the input file is the directory to scan
        while ((line = in.readLine()) != null ) path = line;
        
        in.close();
        
        // The path must name a readable directory, since listFiles returns null otherwise.
        File[] dirList = new File(path).listFiles();
        getList(dirList, path);
        writeFile();
    }
    
    public static void getList(File[] dirList, String path) 
    {
        int numFolders = 0;
        // Next free slot for each listFiles row; after two map files in the first folder,
        // numFiles[1] is 2 and the next name goes to listFiles[1][2].
        int[] numFiles = new int[21];
        
        for (int i = 0; i < dirList.length; i++)
        {
            if (dirList[i].isDirectory())
            {
                listFolders[numFolders] = dirList[i].getName();
                String directoryToSearch = separator + dirList[i].getName();

                File[] dirSubList = new File(path + directoryToSearch).listFiles();

                for (int j = 0; j < dirSubList.length; j++)
                {
                    // The suffix test is on the raw name, so a name like "roadmap" with no dot
                    // also matches.
                    if (dirSubList[j].isFile() && dirSubList[j].getName().endsWith("map"))
                    {
                        listFiles[numFolders + 1][numFiles[numFolders + 1]] = dirSubList[j].getName();
                        numFiles[numFolders + 1]++;
                    }
                }
                // Counted even when the folder holds no map files, so empty folders still get a
                // '>' line.
                numFolders++;
            }
            else if (dirList[i].isFile() && dirList[i].getName().endsWith("map"))
            {
                listFiles[0][numFiles[0]] = dirList[i].getName();
                numFiles[0]++;
            }
        }
    }
    
    public static void writeFile() throws IOException 
    {  
        File outputFile = new File("tempData.txt");
        Writer output = null;
            
        output = new BufferedWriter(new FileWriter(outputFile));
        
                for (int i = 0; i < listFiles[0].length; i++)
                {
                    // Slots fill from index 0 without gaps, so skipping the null ones writes the
                    // names in scan order.
                    if (listFiles[0][i] != null)
                        output.write( listFiles[0][i] + "\n");
                }
                for (int i = 0; i < listFolders.length; i++)
                {
                    if (listFolders[i] != null)
                    {
                        // Folder names are prefixed with '>' followed by their map files
                        output.write( ">" + listFolders[i] + "\n");
                    
                    for (int j = 0; j < listFiles[i + 1].length; j++)
                    {
                        if (listFiles[i + 1][j] != null)
                            output.write( listFiles[i + 1][j] + "\n");
                    }
                    }
                }
        // Closing flushes the buffered text into tempData.txt.
        output.close();
    }
}
