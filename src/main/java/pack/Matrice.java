/*
 * Performs a lattice multiplication on a 5x6 grid of Elemento cells. inserisci copies digits from
 * Interface's static valueArray into row 0 (columns 1..4) and column 5 (rows 1..3). calcola then
 * fills rows 1..3 with each digit pair's product, split into tens and units, and sums the
 * diagonals with carries into column 0 and row 4. Both inserisci calls must precede calcola, and
 * getMatrix exposes the grid for drawing.
 */
package pack;

import javax.swing.JPanel;

public class Matrice {

	    public Elemento [][] matrice= new Elemento[5][6];
		
	//COSTRUTTORE
		public Matrice(){
			for(int i=0; i<matrice.length; i++)
				for(int j=0; j<matrice[0].length; j++){
				matrice[i][j]=new Elemento(0, 0);
			}
		}
		
	//==================================================================================================================
		//METODO DI SUPPORTO PER ASSOCIARE A OGNI PANNELLO DELLA FINESTRA IL VALORE SELEZIONATO

		public void inserisci(JPanel[][] griglia, int operando){
			// operando 0 loads the top operand into row 0, columns 1..4. Any other value loads the
			// right operand into column 5, rows 1..3.
			if(operando==0){
				for(int i=0; i<4; i++){
					matrice[0][i+1]=new Elemento(0, Interface.getBoxValue(i));
				}
			}
			else{
				for(int i=0; i<3; i++){
					matrice[i+1][5]=new Elemento(0, Interface.getBoxValue(4+i));
				}	
			}
		}
	
	//==================================================================================================================
		//MOLTIPLICAZIONE PRINCIPALE	
		public void calcola(){
			
			int prodotto, cS;
			int rF;
			cS=5;
		
			// Rows run from 3 down to 0 so that row 0, which every product reads, is overwritten
			// last, with zeros because matrice[0][5] is never set. Column 0 of each row is also
			// zeroed here and then filled by the diagonal sums.
			for(int rS=3; rS >=0 ; rS --) {
				rF=0;
			
				for(int cF=4; cF>=0; cF--) {
					// Example: 9 * 9 = 81 gives metaSup 8 and metaInf 1.
					prodotto=matrice[rF][cF].metaInf*matrice[rS][cS].metaInf;
				
					if(prodotto < 10) 
						matrice[rS][cF]=new Elemento(0, prodotto, 0, prodotto);
					else
						matrice[rS][cF]=new Elemento(prodotto/10, prodotto%10, prodotto/10, prodotto%10); 
				}
			}

		//somma delle diagonali con riporto
			 
			matrice[4][4].metaInf=matrice[3][4].metaInf;
			matrice[4][4].unita=matrice[3][4].metaInf;
			
			// Each sum adds the digits lying on one diagonal plus the previous carry. For 99 x 99,
			// rows 2 and 3 hold 81 in columns 3 and 4, so this sum is 1+8+1 = 10, giving digit 0
			// and carry 1. The next sums give 8 and 9, producing 9801.
			int num = matrice[2][4].metaInf + matrice[3][4].metaSup +matrice[3][3].metaInf; 
			matrice[4][3].metaInf = num%10;
			matrice[4][3].unita = num%10;	
			int tmpRip=num/10; 
		
			num = matrice[1][4].metaInf+matrice[2][4].metaSup + matrice[2][3].metaInf
					+ matrice[3][3].metaSup + matrice[3][2].metaInf; 	
		
			matrice[4][2].metaInf=(num+tmpRip)%10;	
			matrice[4][2].unita=(num+tmpRip)%10;		
			tmpRip=(num+tmpRip)/10; 
		
			num= matrice[1][4].metaSup+matrice[1][3].metaInf+matrice[2][3].metaSup+matrice[2][2].metaInf+matrice[3][2].metaSup+matrice[3][1].metaInf;
		
			matrice[4][1].metaInf=(num+tmpRip)%10;
			matrice[4][1].unita=(num+tmpRip)%10;	
			tmpRip=(num+tmpRip)/10; 
		
			num= matrice[1][3].metaSup + matrice[1][2].metaInf + matrice[2][2].metaSup + matrice[2][1].metaInf
					+ matrice[3][1].metaSup; 
		
			matrice[3][0].metaInf=(num+tmpRip)%10; 
			matrice[3][0].unita=(num+tmpRip)%10;	
			tmpRip=(num+tmpRip)/10; 
				
			num =matrice[1][2].metaSup+matrice[1][1].metaInf+matrice[2][1].metaSup; 
		
			matrice[2][0].metaInf=(num+tmpRip)%10;
			matrice[2][0].unita=(num+tmpRip)%10;	
			tmpRip=(num+tmpRip)/10; 
			matrice[2][0].riporto=tmpRip;
		
			// The leftmost digit takes the last tens digit plus the carry, with no mod 10 applied.
			matrice[1][0].metaInf=matrice[1][1].metaSup+tmpRip; 
			matrice[1][0].unita=matrice[1][1].metaSup+tmpRip;					
			tmpRip=matrice[1][0].metaInf /10;
		}
		public Elemento[][] getMatrix(){
			return matrice;
		}
}
